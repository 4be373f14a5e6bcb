/*
 * Stores its listener but never calls it, since start() does nothing. The real ADG begins loading
 * an ad on start() and reports the result to that listener.
 */
package com.socdm.d.adgeneration;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the Ad Generation ad view: a plain grey box of the frame size that fetches
 * nothing, since there is no ad server here.
 */
public class ADG extends View {

    public enum AdFrameSize {
        SP(320, 50), RECT(300, 250);

        final int width;
        final int height;

        AdFrameSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    private String locationId;
    private AdFrameSize adFrameSize = AdFrameSize.SP;
    private ADGListener adListener;

    public ADG(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setAdFrameSize(AdFrameSize adFrameSize) {
        this.adFrameSize = adFrameSize;
    }

    public void setAdListener(ADGListener adListener) {
        this.adListener = adListener;
    }

    public void setReloadWithVisibilityChanged(boolean reload) {
    }

    public void setFillerRetry(boolean retry) {
    }

    public void start() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (adFrameSize.width * density), (int) (adFrameSize.height * density));
    }
}
