package com.talrinex.zplayad.task;

/**
 * Runnable that asks the controller to run its load check with the flag set to true.
 */
class ShowTask implements Runnable {
    final AdController host;

    ShowTask(AdController host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.checkLoad(true);
    }
}
