/*
 * Lets the user draw a signature, clear it, or save it as a JPEG in the cache's temp folder; a
 * save returns the file path in the path extra with RESULT_OK, while back finishes without setting
 * a result.
 */
package com.dorsara.wisemana.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.f1reking.signatureview.SignatureView;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyActivity;

import java.io.File;
import java.io.IOException;

public class SignatureActivity extends MyActivity {

    public static final int SIGNATURE_CODE = 10000;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.signature_view)
    SignatureView signatureView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_signature);
        title.setText("签名");
    }

    @OnClick({R.id.back, R.id.redraw, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.redraw:
                signatureView.clear();
                break;
            case R.id.save:
                // The current time in the name gives each save its own file.
                File signatureFile = new File(mContext.getCacheDir(), "temp" + File.separator + System.currentTimeMillis() + ".jpg");
                try {
                    // mkdirs creates the whole path, file name included, as directories; the
                    // delete then removes that last one, leaving only temp in place for the save.
                    signatureFile.mkdirs();
                    if (signatureFile.exists()) {
                        signatureFile.delete();
                    }
                    // If writing fails the IOException shows a toast and the screen stays open.
                    signatureView.save(signatureFile.getAbsolutePath(), true, 10);
                    Intent intent = new Intent();
                    intent.putExtra("path", signatureFile.getAbsolutePath());
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (IOException e) {
                    Toast("签名保存失败");
                }
                break;
        }
    }
}
