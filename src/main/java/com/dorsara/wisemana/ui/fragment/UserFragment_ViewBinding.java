/*
 * Binds UserFragment's views from a root view the caller supplies. Display-only views are stored
 * on the fragment, the LinearLayout rows are stored and made clickable, and logout, qrcode, xgmm
 * and user_card are made clickable only. Every listener debounces and forwards to the fragment's
 * single OnClick, which has to branch on the view id. unbind may run once; it empties the
 * fragment's fields and detaches all eleven listeners.
 */
package com.dorsara.wisemana.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.dorsara.wisemana.R;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses its nullness to reject a second call.
   */
  private UserFragment target;
  /**
   * Raw references to each clicked view, kept only so unbind can remove the listener; for the
   * click-only views these are the only references this class holds.
   */
  private View zxzhView;
  private View ysxyView;
  private View xueshiView;
  private View anquanpeixunView;
  private View tongxunluView;
  private View tousujianyiView;
  private View jinjidianhuaView;
  private View logoutView;
  private View qrcodeView;
  private View xgmmView;
  private View userCardView;

  /**
   * Only this two-argument form exists, so the caller must pass a root that contains every id
   * below; any missing id throws.
   */
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    // tx is typed as QMUIRadiusImageView2 and yonghubeij as QMUIFrameLayout;
    // findRequiredViewAsType throws if the layout uses another class for either.
    target.tx = Utils.findRequiredViewAsType(source, R.id.tx, "field 'tx'", QMUIRadiusImageView2.class);
    target.dept = Utils.findRequiredViewAsType(source, R.id.dept, "field 'dept'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.danghui = Utils.findRequiredViewAsType(source, R.id.danghui, "field 'danghui'", ImageView.class);
    target.yonghubeij = Utils.findRequiredViewAsType(source, R.id.yonghubeij, "field 'yonghubeij'", QMUIFrameLayout.class);
    // The rows are cast to LinearLayout, except xueshi, which is a QMUILinearLayout, so changing a
    // row's container class in the layout makes binding fail here.
    view = Utils.findRequiredView(source, R.id.zxzh, "field 'zxzh' and method 'OnClick'");
    target.zxzh = Utils.castView(view, R.id.zxzh, "field 'zxzh'", LinearLayout.class);
    zxzhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ysxy, "field 'ysxy' and method 'OnClick'");
    target.ysxy = Utils.castView(view, R.id.ysxy, "field 'ysxy'", LinearLayout.class);
    ysxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // yxsch, yxscm and byxs are text fields with no listener, so OnClick never receives them.
    target.yxsch = Utils.findRequiredViewAsType(source, R.id.yxsch, "field 'yxsch'", TextView.class);
    target.yxscm = Utils.findRequiredViewAsType(source, R.id.yxscm, "field 'yxscm'", TextView.class);
    target.byxs = Utils.findRequiredViewAsType(source, R.id.byxs, "field 'byxs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xueshi, "field 'xueshi' and method 'OnClick'");
    target.xueshi = Utils.castView(view, R.id.xueshi, "field 'xueshi'", QMUILinearLayout.class);
    xueshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.anquanpeixun, "field 'anquanpeixun' and method 'OnClick'");
    target.anquanpeixun = Utils.castView(view, R.id.anquanpeixun, "field 'anquanpeixun'", LinearLayout.class);
    anquanpeixunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tongxunlu, "field 'tongxunlu' and method 'OnClick'");
    target.tongxunlu = Utils.castView(view, R.id.tongxunlu, "field 'tongxunlu'", LinearLayout.class);
    tongxunluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tousujianyi, "field 'tousujianyi' and method 'OnClick'");
    target.tousujianyi = Utils.castView(view, R.id.tousujianyi, "field 'tousujianyi'", LinearLayout.class);
    tousujianyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jinjidianhua, "field 'jinjidianhua' and method 'OnClick'");
    target.jinjidianhua = Utils.castView(view, R.id.jinjidianhua, "field 'jinjidianhua'", LinearLayout.class);
    jinjidianhuaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // logout, qrcode and xgmm have no field on the fragment; the listener is their only binding.
    view = Utils.findRequiredView(source, R.id.logout, "method 'OnClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qrcode, "method 'OnClick'");
    qrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xgmm, "method 'OnClick'");
    xgmmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // R.id.user_card is the 2131231103 (0x7f08017f) of UserFragment's @OnClick, pinned in values/hub.xml.
    view = Utils.findRequiredView(source, R.id.user_card, "method 'OnClick'");
    userCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fragment's fields be cleared after this.target is set to null.
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fifteen views that have fragment fields are nulled here; the click-only views are
    // released below through their xxxView fields.
    target.tx = null;
    target.dept = null;
    target.username = null;
    target.danghui = null;
    target.yonghubeij = null;
    target.zxzh = null;
    target.ysxy = null;
    target.yxsch = null;
    target.yxscm = null;
    target.byxs = null;
    target.xueshi = null;
    target.anquanpeixun = null;
    target.tongxunlu = null;
    target.tousujianyi = null;
    target.jinjidianhua = null;

    // Each listener is an anonymous class holding target, so clearing it stops the view from
    // keeping the fragment reachable; nulling the field then drops this binding's own reference.
    zxzhView.setOnClickListener(null);
    zxzhView = null;
    ysxyView.setOnClickListener(null);
    ysxyView = null;
    xueshiView.setOnClickListener(null);
    xueshiView = null;
    anquanpeixunView.setOnClickListener(null);
    anquanpeixunView = null;
    tongxunluView.setOnClickListener(null);
    tongxunluView = null;
    tousujianyiView.setOnClickListener(null);
    tousujianyiView = null;
    jinjidianhuaView.setOnClickListener(null);
    jinjidianhuaView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    qrcodeView.setOnClickListener(null);
    qrcodeView = null;
    xgmmView.setOnClickListener(null);
    xgmmView = null;
    userCardView.setOnClickListener(null);
    userCardView = null;
  }
}
