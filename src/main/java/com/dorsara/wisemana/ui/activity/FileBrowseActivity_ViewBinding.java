/*
 * ButterKnife binding for FileBrowseActivity: the constructor looks up each required view in the
 * given root, assigns it to the activity's fields, and routes clicks on the download, play and
 * back views to onViewClicked through debouncing listeners. unbind reverses this by clearing the
 * fields and removing those listeners, and it may run only once per binding.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.bm.library.PhotoView;
import com.github.barteksc.pdfviewer.PDFView;
import com.dorsara.wisemana.R;

public class FileBrowseActivity_ViewBinding implements Unbinder {
  private FileBrowseActivity target;

  /**
   * Kept so that unbind can remove the click listener it set on this view.
   */
  private View rightView;

  private View playView;

  private View backView;

  @UiThread
  public FileBrowseActivity_ViewBinding(FileBrowseActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileBrowseActivity_ViewBinding(final FileBrowseActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onViewClicked'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", TextView.class);
    rightView = view;
    // The debouncing listener drops rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", PhotoView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", FrameLayout.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'video'", JzvdStd.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onViewClicked'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.times = Utils.findRequiredViewAsType(source, R.id.time, "field 'times'", TextView.class);
    target.sb = Utils.findRequiredViewAsType(source, R.id.listen_sb, "field 'sb'", SeekBar.class);
    target.lasttime = Utils.findRequiredViewAsType(source, R.id.lasttime, "field 'lasttime'", TextView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    // The back view gets only a click handler and no field in the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FileBrowseActivity target = this.target;
    // A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.image = null;
    target.bg = null;
    target.video = null;
    target.player = null;
    target.play = null;
    target.times = null;
    target.sb = null;
    target.lasttime = null;
    target.pdfView = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    rightView.setOnClickListener(null);
    rightView = null;
    playView.setOnClickListener(null);
    playView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
