/*
 * Connects SafeTrainActivity's annotated fields and its back click to the views of its layout. The
 * constructor looks up each id under a root view and stores it in the matching field, then routes
 * clicks on the back view to the activity's OnClick. unbind reverses this once: it clears every
 * field and the back listener so the views are no longer referenced.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.dorsara.wisemana.R;

public class SafeTrainActivity_ViewBinding implements Unbinder {
  private SafeTrainActivity target;

  /**
   * Keeps the back view so unbind can remove the click listener later.
   */
  private View view7f080074;

  @UiThread
  public SafeTrainActivity_ViewBinding(SafeTrainActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeTrainActivity_ViewBinding(final SafeTrainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain every one of these ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.anquanyixue = Utils.findRequiredViewAsType(source, R.id.anquanyixue, "field 'anquanyixue'", TextView.class);
    target.anquan_progress_bar = Utils.findRequiredViewAsType(source, R.id.anquan_progress_bar, "field 'anquan_progress_bar'", QMUIProgressBar.class);
    target.anquanquanxueshi = Utils.findRequiredViewAsType(source, R.id.anquanquanxueshi, "field 'anquanquanxueshi'", TextView.class);
    target.jiaoyuyixue = Utils.findRequiredViewAsType(source, R.id.jiaoyuyixue, "field 'jiaoyuyixue'", TextView.class);
    target.jiaoyu_progress_bar = Utils.findRequiredViewAsType(source, R.id.jiaoyu_progress_bar, "field 'jiaoyu_progress_bar'", QMUIProgressBar.class);
    target.jiaoyuquanxueshi = Utils.findRequiredViewAsType(source, R.id.jiaoyuxueshi, "field 'jiaoyuquanxueshi'", TextView.class);
    target.peixunyixue = Utils.findRequiredViewAsType(source, R.id.peixunyixue, "field 'peixunyixue'", TextView.class);
    target.peixun_progress_bar = Utils.findRequiredViewAsType(source, R.id.peixun_progress_bar, "field 'peixun_progress_bar'", QMUIProgressBar.class);
    target.peixunquanxueshi = Utils.findRequiredViewAsType(source, R.id.peixunquanxueshi, "field 'peixunquanxueshi'", TextView.class);
    target.kejianList = Utils.findRequiredViewAsType(source, R.id.kejian_list, "field 'kejianList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view7f080074 = view;
    // The listener captures target and passes the clicked view to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeTrainActivity target = this.target;
    // A second call fails here because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on the views once they are unbound.
    target.title = null;
    target.year = null;
    target.recyclerView = null;
    target.anquanyixue = null;
    target.anquan_progress_bar = null;
    target.anquanquanxueshi = null;
    target.jiaoyuyixue = null;
    target.jiaoyu_progress_bar = null;
    target.jiaoyuquanxueshi = null;
    target.peixunyixue = null;
    target.peixun_progress_bar = null;
    target.peixunquanxueshi = null;
    target.kejianList = null;

    // Removing the listener releases its captured reference to the activity.
    view7f080074.setOnClickListener(null);
    view7f080074 = null;
  }
}
