/*
 * Connects SearchActivity to its layout. The constructor finds each view the activity uses, stores
 * it in the activity's fields, and routes clicks on seven views to SearchActivity.OnClick. The
 * clickable views are also kept here, so unbind can remove their listeners and clear every field.
 * The one-argument constructor searches the window's decor view, so it only works once the
 * activity's content is set.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.dorsara.wisemana.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks this binding as already released.
   */
  private SearchActivity target;

  /**
   * These references exist only so unbind can remove the click listeners set below.
   */
  private View wenjianView;
  private View danganView;
  private View backView;
  private View searchView;
  private View ypView;
  private View zpView;
  private View sousuoView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or its view has another type. The quoted
    // text names the field in that error.
    target.searchContent = Utils.findRequiredViewAsType(source, R.id.searchContent, "field 'searchContent'", EditText.class);
    target.historyList = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'historyList'", RecyclerView.class);
    target.detailList = Utils.findRequiredViewAsType(source, R.id.detail_list, "field 'detailList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.history = Utils.findRequiredViewAsType(source, R.id.history, "field 'history'", LinearLayout.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", LinearLayout.class);
    // Views that are both fields and click targets are found once, cast for the field, and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.wenjian, "field 'wenjian' and method 'OnClick'");
    target.wenjian = Utils.castView(view, R.id.wenjian, "field 'wenjian'", QMUILinearLayout.class);
    wenjianView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap on a tab does not start two refreshes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.wenjianIcon = Utils.findRequiredViewAsType(source, R.id.wenjian_icon, "field 'wenjianIcon'", ImageView.class);
    target.wenjianText = Utils.findRequiredViewAsType(source, R.id.wenjian_text, "field 'wenjianText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dangan, "field 'dangan' and method 'OnClick'");
    target.dangan = Utils.castView(view, R.id.dangan, "field 'dangan'", QMUILinearLayout.class);
    danganView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.danganIcon = Utils.findRequiredViewAsType(source, R.id.dangan_icon, "field 'danganIcon'", ImageView.class);
    target.danganText = Utils.findRequiredViewAsType(source, R.id.dangan_text, "field 'danganText'", TextView.class);
    // back, search, yp, zp and sousuo have no field and are looked up only to receive clicks.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'OnClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yp, "method 'OnClick'");
    ypView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zp, "method 'OnClick'");
    zpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sousuo, "method 'OnClick'");
    sousuoView = view;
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
    SearchActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so the activity holds none of these views after unbinding.
    target.searchContent = null;
    target.historyList = null;
    target.detailList = null;
    target.swipeLayout = null;
    target.history = null;
    target.detail = null;
    target.wenjian = null;
    target.wenjianIcon = null;
    target.wenjianText = null;
    target.dangan = null;
    target.danganIcon = null;
    target.danganText = null;

    // Each listener is removed before its view reference is dropped, so no view keeps calling
    // OnClick on the released activity.
    wenjianView.setOnClickListener(null);
    wenjianView = null;
    danganView.setOnClickListener(null);
    danganView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    ypView.setOnClickListener(null);
    ypView = null;
    zpView.setOnClickListener(null);
    zpView = null;
    sousuoView.setOnClickListener(null);
    sousuoView = null;
  }
}
