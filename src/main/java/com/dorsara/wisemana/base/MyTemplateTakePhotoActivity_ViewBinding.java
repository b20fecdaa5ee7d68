/*
 * ButterKnife binder for MyTemplateTakePhotoActivity. The constructor fills the activity's
 * thirteen view fields from a source view, and unbind nulls the same thirteen fields. The binder
 * keeps its reference to the activity until unbind, which may run only once.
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

public class MyTemplateTakePhotoActivity_ViewBinding implements Unbinder {
  private MyTemplateTakePhotoActivity target;

  public MyTemplateTakePhotoActivity_ViewBinding(MyTemplateTakePhotoActivity target) {
    // The decor view of the activity's window is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MyTemplateTakePhotoActivity_ViewBinding(MyTemplateTakePhotoActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of another type, and names the field
    // in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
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
    // rvList comes from liucheng_list and photoView from img, so the field names differ from the
    // ids.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.liucheng_list, "field 'rvList'", RecyclerView.class);
    target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'tabSegment'", QMUITabSegment2.class);
  }

  @Override
  public void unbind() {
    MyTemplateTakePhotoActivity target = this.target;
    // Calling unbind twice fails here, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first; the fields are then cleared through the local copy.
    this.target = null;

    target.title = null;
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
  }
}
