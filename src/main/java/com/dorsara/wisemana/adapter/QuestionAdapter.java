/*
 * Renders quiz questions and keeps the answers in adapter state instead of in the views, so
 * recycled rows can restore them. Single choice, multiple choice and true/false questions use a
 * LabelsView. Their answers are stored as option id strings in jsonObject and as selected indexes
 * in xzJSON. Essay and fill-in questions use edit boxes added to the jdt container. Their text
 * goes into tkJSON under "questionId-blankIndex" keys, and tkCount records each question's number
 * of blanks. getSelectJson merges all of this into one JSON array of questionId/ids objects that
 * covers only the questions the user has touched.
 */
package com.dorsara.wisemana.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.bean.Question;
import com.dorsara.wisemana.bean.QuestionOption;
import com.dorsara.wisemana.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description : 测试题列表
 */
public class QuestionAdapter extends BaseQuickAdapter<Question, BaseViewHolder> {

    Context mContext;
    /**
     * Maps a question id string to its comma-joined selected option ids. It is overwritten on
     * every label click.
     */
    JSONObject jsonObject = new JSONObject();
    /**
     * Maps "questionId-blankIndex" to that blank's current text. It is updated on every keystroke.
     */
    JSONObject tkJSON = new JSONObject();
    /**
     * Set in convert to 1 for essay questions and to the option count for fill-in questions.
     * getSelectJson uses it to pad missing blanks.
     */
    Map<Integer,Integer> tkCount = new HashMap<>();
    /**
     * Keys are matched by reference (==), not by equals, so a lookup finds an entry only when
     * given the same Integer object that was stored.
     */
    Map<Integer,List<Integer>> xzJSON = new IdentityHashMap<>();

    public JSONObject getJsonObject(){
        return jsonObject;
    }
    /**
     * Emits the choice answers first, then one entry per text question whose blanks are joined by
     * commas.
     */
    public String getSelectJson(){
        JSONArray array = new JSONArray();
        for (Map.Entry<String,Object> entry : jsonObject.entrySet()){//选择题
            array.add(JSONObject.of("questionId", entry.getKey()
                    , "ids", entry.getValue()));
        }

        Map<String,JSONArray> tkSet = new HashMap<>();
        for (Map.Entry<String,Object> entry : tkJSON.entrySet()){//填空题
            // Splits the key so that key[0] is the question id and key[1] is the blank index.
            // Blanks are grouped per question, and each text is placed at its index.
            String[] key = entry.getKey().split("-");
            JSONArray jsonArray = tkSet.get(key[0]);
            if(jsonArray != null){
                jsonArray.set(Integer.parseInt(key[1]),entry.getValue().toString());
            }else{
                jsonArray = new JSONArray();
                jsonArray.set(Integer.parseInt(key[1]),entry.getValue().toString());
                tkSet.put(key[0],jsonArray);
            }
        }

        // Turns each question's grouped blanks into one comma-joined string.
        for (Map.Entry<String,JSONArray> entry : tkSet.entrySet()){
            List<String> jsonArray = new ArrayList<>();
            // Walks from the last blank down to the first, then turns the list back to index
            // order; e.g. three blanks a, b, c give "a,b,c".
            int tkMax = tkCount.get(Integer.parseInt(entry.getKey())) - 1;
            while(tkMax >= 0){
                // An index past the stored array or a null slot gives an empty string, so the
                // result always has as many entries as tkCount holds. For example, if only the
                // middle of three blanks holds "x", the result is ",x,".
                if(tkMax >= entry.getValue().size()){
                    jsonArray.add("");
                }else{
                    if(entry.getValue().getString(tkMax) != null){
                        jsonArray.add(entry.getValue().getString(tkMax));
                    }else{
                        jsonArray.add("");
                    }
                }
                tkMax--;
            }
            Collections.reverse(jsonArray);

            array.add(JSONObject.of("questionId", entry.getKey()
                    , "ids", String.join(",",jsonArray)));
        }

        return array.toString();
    }

    public QuestionAdapter(Context context) {
        super(R.layout.item_question_data);

        mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Question item) {
        holder.setText(R.id.name,item.getName());
        LabelsView labelsView = (LabelsView)holder.findView(R.id.labels);
        LinearLayout jdt = holder.findView(R.id.jdt);

        // Removes edit boxes left by the question this recycled row showed before.
        jdt.removeAllViews();

        // Types 0, 1 and 3 show option labels. Types 2 and 4 hide the labels and add edit boxes,
        // each pre-filled with any text saved in tkJSON.
        switch (item.getType()){
            case 0://单选
                holder.setText(R.id.type_text,"单选题");
                labelsView.setSelectType(LabelsView.SelectType.SINGLE);
                labelsView.setVisibility(View.VISIBLE);
                break;
            case 1://多选
                holder.setText(R.id.type_text,"多选题");
                labelsView.setSelectType(LabelsView.SelectType.MULTI);
                labelsView.setVisibility(View.VISIBLE);
                break;
            case 2://问答
                holder.setText(R.id.type_text,"问答题");
                labelsView.setSelectType(LabelsView.SelectType.NONE);
                labelsView.setVisibility(View.GONE);

                // An essay question gets one unlabeled box under the key "id-0".
                addEdit(jdt, false,"",tkJSON.getString(item.getId()+"-0"),item.getId()+"-0");
                tkCount.put(item.getId(),1);
                break;
            case 3://判断
                holder.setText(R.id.type_text,"判断题");
                labelsView.setSelectType(LabelsView.SelectType.SINGLE);
                labelsView.setVisibility(View.VISIBLE);
                break;
            case 4://填空

                holder.setText(R.id.type_text,"填空题");
                labelsView.setSelectType(LabelsView.SelectType.NONE);
                labelsView.setVisibility(View.GONE);

                // A fill-in question gets one box per option, labeled 填空1, 填空2 and so on. Only the
                // number of options matters here; their text is not shown.
                for(int i = 0;i< item.getOptionList().size();i++){
                    addEdit(jdt, false,"填空"+(i+1),tkJSON.getString(item.getId()+"-"+i),item.getId()+"-"+i);
                }

                tkCount.put(item.getId(),item.getOptionList().size());
                break;
        }

        // Labels are set for every type, including types 2 and 4, where the LabelsView stays
        // hidden.
        labelsView.setLabels(item.getOptionList(), new LabelsView.LabelTextProvider<QuestionOption>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, QuestionOption data) {
                return data.getOptionName();
            }
        });
        // Restores the earlier selection on rebind. It runs after setLabels, so the indexes refer
        // to this question's options.
        List<Integer> labelIndex = xzJSON.get(item.getId());
        if(labelIndex != null){
            labelsView.setSelects(labelIndex);
        }

        // Each click stores the full current selection, not just the clicked label. Deselecting
        // everything leaves an empty-string entry in jsonObject rather than removing it.
        labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                List<QuestionOption> questionOptions = labelsView.getSelectLabelDatas();
                List<String> selectId = new ArrayList<>();
                for(QuestionOption questionOption : questionOptions){
                    selectId.add(questionOption.getId().toString());
                }
                jsonObject.put(item.getId().toString(),String.join(",",selectId));
                xzJSON.put(item.getId(),labelsView.getSelectLabels());
            }
        });

    }

    /**
     * Inflates one form row. A blank key hides the label, and the red marker is shown only when
     * notice is true.
     */
    private View getView(String key, boolean notice, int visibility){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_window_data, null);//弹出框文件

        TextView keyView = view.findViewById(R.id.key);//左边文字
        if(StringUtil.isNotBlank(key)){
            keyView.setText(key);
        }else{
            keyView.setVisibility(View.GONE);
        }

        TextView noticeView = view.findViewById(R.id.notice);//是否显示红色的箭头
        if(notice){
            noticeView.setVisibility(View.VISIBLE);
        }

        view.setVisibility(visibility);//设置是否隐藏

        return view;
    }

    /**
     * 填空选项，添加 编辑框
     */
    public void addEdit(LinearLayout jdt,boolean notice, String key,String content,String uuid) {
        View view = getView(key, notice,View.VISIBLE);
        QMUILinearLayout q = view.findViewById(R.id.edit_layout);//弹出框下面的编辑框
        q.setVisibility(View.VISIBLE);//显示下面的编辑框
        EditText editText = view.findViewById(R.id.edit);//下面的编辑框
        editText.setVisibility(View.VISIBLE);
        // Switches to a numeric keyboard when the label contains a money, time or distance word,
        // and for 费用 only when the label also lacks 事由. None of the labels this adapter passes (""
        // and 填空n) match, so its boxes keep the layout's input type.
        if(key.contains("元") || key.contains("课时") || key.contains("公里") || key.contains("金额") || key.contains("里程数") || key.contains("时长") || (key.contains("费用") && !key.contains("事由"))){
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // A null value means no saved answer, so the box stays empty.
        if(content != null){
            editText.setText(content);
        }
        jdt.addView(view);

        // The listener is attached after the saved text is restored, so the restore does not write
        // to tkJSON. Every later edit stores the box's whole text under its key, and clearing the
        // box leaves an empty-string entry.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                tkJSON.put(uuid,editText.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
}
