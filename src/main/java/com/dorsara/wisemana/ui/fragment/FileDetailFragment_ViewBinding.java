/*
 * Connects FileDetailFragment's fields to views found under a root view, and routes clicks on the
 * star, play, showall and shou views to onViewClicked. The constructor looks up each id as a
 * required view and casts it to the field's type. A missing view or a wrong type fails with the
 * quoted field description. The clickable views are kept in fields so unbind can detach their
 * listeners. unbind nulls every field and may run only once.
 */
package com.dorsara.wisemana.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.dorsara.wisemana.R;

public class FileDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private FileDetailFragment target;

  /**
   * Each of the four views with a listener is kept here so unbind can remove that listener.
   */
  private View starView;

  private View playView;

  private View showAllView;

  private View shouView;

  public FileDetailFragment_ViewBinding(final FileDetailFragment target, View source) {
    this.target = target;

    target.simplify = Utils.findRequiredViewAsType(source, R.id.simplify, "field 'simplify'", LinearLayout.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", QMUILinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.star, "field 'star' and method 'onViewClicked'");
    target.star = Utils.castView(view, R.id.star, "field 'star'", ImageView.class);
    starView = view;
    // Debouncing drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", PhotoView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", VideoView.class);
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
    // showall and shou have no field in the fragment, only a click listener.
    view = Utils.findRequiredView(source, R.id.showall, "method 'onViewClicked'");
    showAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shou, "method 'onViewClicked'");
    shouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The array order follows the id order that setData indexes. Because each lookup is required
    // and throws on a missing view, the null filter never shortens these arrays.
    target.texts = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.filecount, "field 'texts'", TextView.class), Utils.findRequiredViewAsType(source, R.id.filename, "field 'texts'", TextView.class), Utils.findRequiredViewAsType(source, R.id.filesize, "field 'texts'", TextView.class), Utils.findRequiredViewAsType(source, R.id.shootingTime, "field 'texts'", TextView.class), Utils.findRequiredViewAsType(source, R.id.inputPerson, "field 'texts'", TextView.class), Utils.findRequiredViewAsType(source, R.id.videographer, "field 'texts'", TextView.class));
    target.texts2 = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.filecount2, "field 'texts2'", TextView.class), Utils.findRequiredViewAsType(source, R.id.fileproperty, "field 'texts2'", TextView.class), Utils.findRequiredViewAsType(source, R.id.fileproperty2, "field 'texts2'", TextView.class));
  }

  @Override
  public void unbind() {
    FileDetailFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simplify = null;
    target.all = null;
    target.star = null;
    target.image = null;
    target.video = null;
    target.player = null;
    target.play = null;
    target.times = null;
    target.sb = null;
    target.lasttime = null;
    target.texts = null;
    target.texts2 = null;

    // Detaching the listeners drops their references to the fragment.
    starView.setOnClickListener(null);
    starView = null;
    playView.setOnClickListener(null);
    playView = null;
    showAllView.setOnClickListener(null);
    showAllView = null;
    shouView.setOnClickListener(null);
    shouView = null;
  }
}
