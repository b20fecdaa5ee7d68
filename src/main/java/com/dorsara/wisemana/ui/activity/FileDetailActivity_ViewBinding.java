/*
 * ButterKnife binding for FileDetailActivity: it assigns the pager field and routes debounced
 * clicks on the back view to onViewClicked, and unbind clears both and throws if it runs a second
 * time.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;

public class FileDetailActivity_ViewBinding implements Unbinder {
  private FileDetailActivity target;

  private View backView;

  @UiThread
  public FileDetailActivity_ViewBinding(FileDetailActivity target) {
    // The decor view is the root, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileDetailActivity_ViewBinding(final FileDetailActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager2.class);
    View view;
    // Throws when the back id is missing; the back view has a click handler but no field.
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
    FileDetailActivity target = this.target;
    // Guards against unbinding twice, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
