/*
 * Base fragment. It keeps the attached context, inflates a layout and binds ButterKnife fields to
 * it, passes permission results to EasyPermissions, and unbinds when the view is destroyed.
 */
package com.dorsara.wisemana.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 页面碎片的基类：上下文、布局与绑定
 */
public class MyFragment extends Fragment {
    public Context context;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * 加载布局并绑定其中的控件
     */
    public View onInintView(LayoutInflater inflater, ViewGroup container, int layoutId) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(layoutId, container, false);
        // The Unbinder is kept so that onDestroyView can release the bound view references.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public void Toast(String text) {
        android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show();
    }

    /**
     * 权限申请的结果交给 EasyPermissions，授予后由本页的 @AfterPermissionGranted 方法接着执行
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when onInintView was never called. It is reset after unbinding, so a second destroy
        // does nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
