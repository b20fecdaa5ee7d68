/*
 * Binds StudyActivity's title, video player and PDF viewer from the activity's window view tree
 * and sends debounced clicks on the back view to the activity's OnClick. The constructor does all
 * lookups and listener setup. unbind clears the three fields and the listener once, and throws if
 * it is called again.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.weight.MyJzvdStd;

public class StudyActivity_ViewBinding implements Unbinder {
    /**
     * unbind nulls this to detect a repeated call.
     */
    private StudyActivity target;

    /**
     * Kept only so unbind can detach the back view's listener.
     */
    private View view7f080074;

    public StudyActivity_ViewBinding(StudyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StudyActivity_ViewBinding(final StudyActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is absent or the view is of another type.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", MyJzvdStd.class);
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
        view7f080074 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StudyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.video = null;
        target.pdfView = null;

        view7f080074.setOnClickListener(null);
        view7f080074 = null;
    }
}
