/*
 * Base activity. onCreate fills in the context fields and builds a loading dialog that subclasses
 * show and dismiss around requests. initContentView must be called afterwards to set the layout;
 * it fills dataBinding and binds the ButterKnife fields. Permission results are passed to
 * EasyPermissions, and a showing dialog is dismissed on destroy.
 */
package com.dorsara.wisemana.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 界面的基类：上下文、加载弹窗、布局与绑定
 */
public class MyActivity<T extends ViewDataBinding> extends AppCompatActivity {
    public Context mContext;
    public Activity activity;
    public QMUITipDialog tipDialog;
    /**
     * 数据绑定布局的绑定对象；普通布局为 null
     */
    public T dataBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        activity = this;
        // Built once here, so tipDialog is null only before this point in onCreate has run.
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("加载中")
                .create();
    }

    /**
     * 设置布局并绑定其中的控件
     */
    public void initContentView(int layoutId) {
        // ButterKnife binding must come after this, because it looks up views in the content set
        // here.
        dataBinding = DataBindingUtil.setContentView(this, layoutId);
        ButterKnife.bind(this);
    }

    public void Toast(String text) {
        android.widget.Toast.makeText(this, text, android.widget.Toast.LENGTH_SHORT).show();
    }

    /**
     * 权限申请的结果交给 EasyPermissions，授予后由申请的界面的 @AfterPermissionGranted 方法接着执行；
     * 实现了 PermissionCallbacks 的界面自己转交
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Skipping activities that implement PermissionCallbacks keeps a result from being handled
        // twice.
        if (!(this instanceof EasyPermissions.PermissionCallbacks)) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing is dismissed before the window goes away, so it does not outlive
        // the activity.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        super.onDestroy();
    }
}
