package com.talrinex.zplayad.task;

/**
 * Stand-in for the splash/ad SDK's ad controller, which the committed ShowTask calls: there is
 * no ad server here, so a load check finds nothing to show.
 */
public class AdController {
    public void checkLoad(boolean show) {
    }
}
