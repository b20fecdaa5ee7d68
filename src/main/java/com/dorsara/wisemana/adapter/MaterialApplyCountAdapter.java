/*
 * Lists requested material items with a name and a count, and lets the user set each count by
 * typing it into a dialog or by tapping minus and plus. The counts live in a map keyed by the
 * item's JSON object, and the caller reads them through getMap. convert seeds an item's entry from
 * its "number" field, or 0, the first time the row binds; after that only the click handlers
 * change it. Each change writes the count view and the map together, and minus and plus read the
 * current value back from the view's text.
 */
package com.dorsara.wisemana.adapter;

import android.text.InputType;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alibaba.fastjson2.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.dorsara.wisemana.R;

import java.util.HashMap;

/**
 * @Description : 物资申领数量列表
 */
public class MaterialApplyCountAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    /**
     * Holds the chosen count for each item, filled lazily in convert. An item that has never been
     * bound has no entry, so getMap returns only the items the user has scrolled past.
     */
    HashMap<JSONObject,Integer> map = new HashMap<>();

    public MaterialApplyCountAdapter() {
        super(R.layout.item_material_apply_count_data);
    }

    public HashMap<JSONObject,Integer> getMap(){
        return map;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, JSONObject item) {
        holder.setText(R.id.title, item.getString("name"));

        TextView countview = holder.getView(R.id.apply_count);
        // Seeds the map only when the item has no entry yet, so rebinding a recycled row keeps the
        // user's count. For example, if an item has "number" 3 and the user raised it to 5, the
        // row shows 5 again when it is bound a second time.
        if(map.get(item) == null){
            if(item.getInteger("number") != null){
                map.put(item,item.getInteger("number"));
            }else{
                map.put(item,0);
            }
        }
        // After seeding, the map holds a value for this item, so this shows the stored count.
        countview.setText(map.get(item) == null?"0":map.get(item).toString());

        //监听数量框点击
        countview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getContext()); // new Builder
                builder.setTitle("数量") //dialog标题
                        .setSkinManager(QMUISkinManager.defaultInstance(getContext())) // 管理器
                        .setPlaceholder("在此输入数量") // placeholder
                        .setInputType(InputType.TYPE_CLASS_NUMBER) // 类型
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss(); //关闭弹出对话框
                            }
                        }) // action
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // Reads from the builder captured when the dialog was built, so
                                // the text comes from this dialog's own input field.
                                CharSequence text = builder.getEditText().getText();
                                // The input type limits entry to digits, so a non-empty text
                                // parses; a value beyond int range is rejected with a toast.
                                if (text != null && text.length() > 0) {//判断输入框内是否有文字
                                    int count;
                                    try {
                                        count = Integer.parseInt(text.toString());
                                    } catch (NumberFormatException e) {
                                        Toast.makeText(getContext(), "请填入正确的数量", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // Shows the typed text as entered while the map stores the
                                    // parsed number. For example, "007" is displayed as typed but
                                    // stored as 7, and the next minus tap parses it and shows "6".
                                    countview.setText(text);
                                    map.put(item,count);
                                    dialog.dismiss();//关闭对话框
                                } else {
                                    Toast.makeText(getContext(), "请填入正确的数量", Toast.LENGTH_SHORT).show();

                                }
                            }
                        }) // action
                        .show();
            }
        });

        //减号点击
        holder.getView(R.id.sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes the current count from the view's text, not from the map. This works
                // because the text is only ever set from digit-only values. At 0 the tap does
                // nothing, so counts never go below zero here.
                int integer = Integer.parseInt(countview.getText().toString());
                if(integer>0){
                    int s = integer-1;
                    countview.setText(String.valueOf(s));
                    map.put(item,s);
                }
            }
        });

        //加号点击
        holder.getView(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int integer = Integer.parseInt(countview.getText().toString());
                // Has no upper limit, unlike minus. Each tap adds one to the displayed value and
                // stores it.
                int s = integer+1;
                countview.setText(String.valueOf(s));
                map.put(item,s);
            }
        });



    }
}
