/*
 * Inflates its own content when built and hands five child views (confirm, restart, close, result
 * image and hint text) to callers through the PreviewOverlayViews getters. Each getter returns the
 * field that initViews filled. A field stays null if the lookup finds no view with that id.
 */
package com.dalveren.photo.camera.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalveren.photo.camera.iview.PreviewOverlayViews;

import org.devio.takephoto.b;
import org.devio.takephoto.c;

public class PreviewOverlayCard extends ConstraintLayout implements PreviewOverlayViews {
    public ImageView confirmView;
    public ImageView restartView;
    public ImageView closeView;
    public ImageView showResultView;
    public TextView hintView;

    public PreviewOverlayCard(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Inflates layout c.n with this view as the parent, then looks each child up by id. The
     * lookups must come after the inflate, because the children exist only once it has run.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(c.n, this);
        confirmView = findViewById(b.e);
        restartView = findViewById(b.h);
        closeView = findViewById(b.g);
        showResultView = findViewById(b.i);
        hintView = findViewById(b.q);
    }

    @Override
    public View getCloseView() {
        return closeView;
    }

    @Override
    public View getConfirmView() {
        return confirmView;
    }

    @Override
    public TextView getHintView() {
        return hintView;
    }

    @Override
    public View getRestartView() {
        return restartView;
    }

    @Override
    public ImageView getShowResultView() {
        return showResultView;
    }
}
