/*
 * ButterKnife binder for MyTemplateActivity. The constructor looks up each view by id in a source
 * view and stores it in the activity's public fields, and unbind sets those same fields back to
 * null. The binder keeps a reference to the activity until unbind runs, and it can be unbound only
 * once.
 */
package com.dorsara.wisemana.base;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;
import com.dorsara.wisemana.R;

public class MyTemplateActivity_ViewBinding implements Unbinder {
  private MyTemplateActivity target;

  public MyTemplateActivity_ViewBinding(MyTemplateActivity target) {
    // The activity's decor view is used as the source, so the content view must already be set for
    // the lookups to find anything.
    this(target, target.getWindow().getDecorView());
  }

  public MyTemplateActivity_ViewBinding(MyTemplateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.detailList = Utils.findRequiredViewAsType(source, R.id.detail_list, "field 'detailList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", QMUILinearLayout.class);
    target.searchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'searchContent'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.buttons = Utils.findRequiredViewAsType(source, R.id.buttons, "field 'buttons'", LinearLayout.class);
    target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", Button.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", Button.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.img, "field 'photoView'", PhotoView.class);
    target.liucheng = Utils.findRequiredViewAsType(source, R.id.liucheng, "field 'liucheng'", QMUILinearLayout.class);
    // rvList is filled from the liucheng_list id and photoView from the img id, so the field names
    // do not match the ids.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.liucheng_list, "field 'rvList'", RecyclerView.class);
    target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'tabSegment'", QMUITabSegment2.class);
    target.beforelist = Utils.findRequiredViewAsType(source, R.id.beforelist, "field 'beforelist'", RecyclerView.class);
    target.afterlist = Utils.findRequiredViewAsType(source, R.id.afterlist, "field 'afterlist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyTemplateActivity target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the binder drops its reference to the
    // activity even if a later step fails.
    this.target = null;

    target.title = null;
    target.right = null;
    target.detailList = null;
    target.swipeLayout = null;
    target.searchLayout = null;
    target.searchContent = null;
    target.content = null;
    target.buttons = null;
    target.button1 = null;
    target.button2 = null;
    target.photoView = null;
    target.liucheng = null;
    target.rvList = null;
    target.tabSegment = null;
    target.beforelist = null;
    target.afterlist = null;
  }
}
