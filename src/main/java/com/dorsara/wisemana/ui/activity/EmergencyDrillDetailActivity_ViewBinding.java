/*
 * Connects EmergencyDrillDetailActivity to its layout. The constructor looks up each required view
 * under a root view and stores it in the activity field of the same name. It also sends clicks on
 * the back and button2 views to the activity's OnClick. unbind undoes this by clearing those
 * fields and detaching both listeners. It can run only once after construction, because a second
 * call finds target null and throws.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.dorsara.wisemana.R;

public class EmergencyDrillDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields. Setting it to null is what marks the bindings
   * as cleared.
   */
  private EmergencyDrillDetailActivity target;

  /**
   * The back view, held only so unbind can remove its click listener.
   */
  private View view7f080074;

  /**
   * The button2 view, held for the same reason as the back view.
   */
  private View view7f08009b;

  @UiThread
  public EmergencyDrillDetailActivity_ViewBinding(EmergencyDrillDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmergencyDrillDetailActivity_ViewBinding(final EmergencyDrillDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error. One bad id therefore stops binding partway, leaving the later
    // fields unset.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.syx = Utils.findRequiredViewAsType(source, R.id.syx, "field 'syx'", RadioGroup.class);
    target.cfx = Utils.findRequiredViewAsType(source, R.id.cfx, "field 'cfx'", RadioGroup.class);
    target.cfxqt = Utils.findRequiredViewAsType(source, R.id.edit, "field 'cfxqt'", EditText.class);
    target.xcwz = Utils.findRequiredViewAsType(source, R.id.xcwz, "field 'xcwz'", RadioGroup.class);
    target.grfh = Utils.findRequiredViewAsType(source, R.id.grfh, "field 'grfh'", RadioGroup.class);
    target.grfhqt = Utils.findRequiredViewAsType(source, R.id.grfhqt, "field 'grfhqt'", EditText.class);
    target.ztzz = Utils.findRequiredViewAsType(source, R.id.ztzz, "field 'ztzz'", RadioGroup.class);
    target.qxzfg = Utils.findRequiredViewAsType(source, R.id.qxzfg, "field 'qxzfg'", RadioGroup.class);
    target.qxzfgqt = Utils.findRequiredViewAsType(source, R.id.qxzfgqt, "field 'qxzfgqt'", EditText.class);
    target.rydwsd = Utils.findRequiredViewAsType(source, R.id.rydwsd, "field 'rydwsd'", RadioGroup.class);
    target.rydwzz = Utils.findRequiredViewAsType(source, R.id.rydwzz, "field 'rydwzz'", RadioGroup.class);
    target.rydwzzqt = Utils.findRequiredViewAsType(source, R.id.rydwzzqt, "field 'rydwzzqt'", EditText.class);
    target.szxgpj = Utils.findRequiredViewAsType(source, R.id.szxgpj, "field 'szxgpj'", RadioGroup.class);
    target.szxgpjqt = Utils.findRequiredViewAsType(source, R.id.szxgpjqt, "field 'szxgpjqt'", EditText.class);
    target.sbsjbm = Utils.findRequiredViewAsType(source, R.id.sbsjbm, "field 'sbsjbm'", RadioGroup.class);
    target.gaxfbm = Utils.findRequiredViewAsType(source, R.id.gaxfbm, "field 'gaxfbm'", RadioGroup.class);
    target.yljybm = Utils.findRequiredViewAsType(source, R.id.yljybm, "field 'yljybm'", RadioGroup.class);
    target.qtzfbm = Utils.findRequiredViewAsType(source, R.id.qtzfbm, "field 'qtzfbm'", RadioGroup.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", QMUILinearLayout.class);
    target.editarea = Utils.findRequiredViewAsType(source, R.id.editarea, "field 'editarea'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view7f080074 = view;
    // The debouncing listener ignores clicks that follow the first before the main thread has
    // handled it, so a fast double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both click views share OnClick, and the activity tells them apart by the clicked view's
        // id.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "method 'OnClick'");
    view7f08009b = view;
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
    EmergencyDrillDetailActivity target = this.target;
    // A second unbind fails here instead of dereferencing a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the views.
    target.title = null;
    target.syx = null;
    target.cfx = null;
    target.cfxqt = null;
    target.xcwz = null;
    target.grfh = null;
    target.grfhqt = null;
    target.ztzz = null;
    target.qxzfg = null;
    target.qxzfgqt = null;
    target.rydwsd = null;
    target.rydwzz = null;
    target.rydwzzqt = null;
    target.szxgpj = null;
    target.szxgpjqt = null;
    target.sbsjbm = null;
    target.gaxfbm = null;
    target.yljybm = null;
    target.qtzfbm = null;
    target.content = null;
    target.editarea = null;

    // The anonymous listeners capture target, so detaching them removes the views' references back
    // to the activity.
    view7f080074.setOnClickListener(null);
    view7f080074 = null;
    view7f08009b.setOnClickListener(null);
    view7f08009b = null;
  }
}
