/*
 * Binds the views of a FileListActivity straight into the activity's fields and attaches a
 * debounced back listener. It has no parent binding, so unbind alone nulls every field it set.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;

/**
 * Binds the title, the grid and its refresh layout of FileListActivity, and routes back to OnClick.
 */
public class FileListActivity_ViewBinding implements Unbinder {
  private FileListActivity target;

  private View backView;

  @UiThread
  public FileListActivity_ViewBinding(FileListActivity target) {
    // The views are looked up under the window's decor view, which needs the content view to be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileListActivity_ViewBinding(final FileListActivity target, View source) {
    // target is kept so unbind can null the same activity's fields and detect a second call.
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type. The fields are
    // filled in order: title, the list, then swipeLayout.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.detailList = Utils.findRequiredViewAsType(source, R.id.detail_list, "field 'detailList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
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
    FileListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it no longer refers to the views after unbind.
    target.title = null;
    target.detailList = null;
    target.swipeLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
