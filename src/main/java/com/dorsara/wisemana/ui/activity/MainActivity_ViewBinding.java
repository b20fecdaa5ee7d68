/*
 * Binds the login screen to MainActivity directly, with no parent binding. It sets eight view
 * fields on the activity, routes yzm, login and clear taps to OnClick through debouncing
 * listeners, and passes every touch on et_pwd to OnTouch. unbind nulls those fields and detaches
 * all four listeners. Since there is no parent, nothing else is released.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsara.wisemana.R;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View yzmView;

  private View etPwdView;

  private View loginView;

  private View clearView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The field logo is bound to the view with id car. The id decides which view is used, not the
    // field name.
    target.logo = Utils.findRequiredViewAsType(source, R.id.car, "field 'logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.yzm, "field 'yzm' and method 'OnClick'");
    // castView throws if the yzm view is not a TextView.
    target.yzm = Utils.castView(view, R.id.yzm, "field 'yzm'", TextView.class);
    yzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.queren = Utils.findRequiredViewAsType(source, R.id.queren, "field 'queren'", CheckBox.class);
    // privacyText comes from the view with id xieyi and must be a QMUISpanTouchFixTextView.
    target.privacyText = Utils.findRequiredViewAsType(source, R.id.xieyi, "field 'privacyText'", QMUISpanTouchFixTextView.class);
    target.hide = Utils.findRequiredViewAsType(source, R.id.hide, "field 'hide'", ImageView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'username'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_pwd, "field 'pwd' and method 'OnTouch'");
    target.pwd = Utils.castView(view, R.id.et_pwd, "field 'pwd'", EditText.class);
    etPwdView = view;
    // The touch listener is not debounced, so OnTouch sees every event of a gesture.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        target.OnTouch(p0, p1);
        // Returning false never consumes the touch, so the EditText still handles focus, the
        // cursor and typing. Any result of OnTouch is ignored.
        return false;
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "method 'OnClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "method 'OnClick'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local variable so its fields can be nulled after this.target is
    // cleared.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.yzm = null;
    target.queren = null;
    target.privacyText = null;
    target.hide = null;
    target.version = null;
    target.username = null;
    target.pwd = null;

    yzmView.setOnClickListener(null);
    yzmView = null;
    // The touch listener is removed with setOnTouchListener, which matches how it was attached.
    etPwdView.setOnTouchListener(null);
    etPwdView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    clearView.setOnClickListener(null);
    // The method ends with no super.unbind, because this class implements Unbinder directly and
    // has no parent binding.
    clearView = null;
  }
}
