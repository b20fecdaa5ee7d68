/*
 * Shows a question paper and submits the answers. onCreate parses the paper from the "data" extra,
 * reads a job id from "jobId", and hands the paper's questions to a QuestionAdapter shown in a
 * vertical list. Tapping button2 posts the adapter's selections to one of three exam endpoints,
 * chosen by the paper's type. If the reply reports a pass, the user sees a pass message and the
 * screen closes. Otherwise a fail or server message is shown and the screen stays open.
 */
package com.dorsara.wisemana.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.adapter.QuestionAdapter;
import com.dorsara.wisemana.base.MyActivity;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.bo.PaperBo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamActivity extends MyActivity {

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Built in onCreate. It renders the questions and later yields the chosen answers as a JSON
     * string.
     */
    public QuestionAdapter adapter;

    @BindView(R.id.button2)
    public Button button2;

    /**
     * Parsed from the "data" extra. Its type picks the endpoint and its id is sent as paperId.
     */
    PaperBo paperBo;

    /**
     * Read with a default of 0, so a missing extra sends id 0.
     */
    Integer jobId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are used only after the layout has been set here.
        initContentView(R.layout.activity_exam);
        title.setText("答题");
        adapter = new QuestionAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        String data = getIntent().getStringExtra("data");
        jobId = getIntent().getIntExtra("jobId", 0);
        paperBo = JSONObject.parseObject(data, PaperBo.class);
        // The question list is filled once here and never reloaded.
        adapter.setList(paperBo.getQuestionList());
    }

    @OnClick({R.id.back, R.id.button2})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button2:
                // Selections are read from the adapter at tap time, so answers changed right up to
                // the tap are included.
                String selectJson = adapter.getSelectJson();
                System.out.println(selectJson);

                // Type 0 posts to manageStationApply/exam, 1 to entryApply/exam and 2 to
                // safeTrain/exam. Any other type sends nothing, so the tap has no effect.
                switch (paperBo.getType()) {
                    case 0:
                        // The body carries id, paperId and json. For example, jobId 7 and paper 3
                        // send {"id":7,"paperId":3,"json":...}.
                        RequestBase.create()
                                .post("manageStationApply/exam",
                                        com.alibaba.fastjson2.JSONObject.of(
                                                "id", jobId,
                                                "paperId", paperBo.getId(),
                                                "json", adapter.getSelectJson()))
                                .enqueue(new Callback<JSONObject>() {
                                    @Override
                                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                        // A reply without a parsed body, such as an error status,
                                        // returns here with no message.
                                        if (response.body() == null)
                                            return;
                                        // Only code 200 reaches the state check, where data.state
                                        // of 1 counts as a pass and any other value as a fail. A
                                        // different code shows the server's message instead.
                                        if (response.body().getInteger("code") == 200) {
                                            if (response.body().getJSONObject("data").getInteger("state") == 1) {
                                                // For type 0 the pass toast also asks the user to
                                                // upload a face photo and confirm, and the activity
                                                // then closes.
                                                Toast("成绩合格，请上传人脸照片并确认");
                                                finish();
                                            } else
                                                Toast("成绩不合格");
                                        } else
                                            Toast(response.body().getString("message"));
                                    }

                                    @Override
                                    public void onFailure(Call<JSONObject> call, Throwable t) {

                                    }
                                });
                        break;
                    case 1://入场
                        // Same request and reply handling as type 0, sent to entryApply/exam, with
                        // the same face-photo pass message.
                        RequestBase.create()
                                .post("entryApply/exam",
                                        com.alibaba.fastjson2.JSONObject.of(
                                                "id", jobId,
                                                "paperId", paperBo.getId(),
                                                "json", adapter.getSelectJson()))
                                .enqueue(new Callback<JSONObject>() {
                                    @Override
                                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                        if (response.body() == null)
                                            return;
                                        if (response.body().getInteger("code") == 200) {
                                            if (response.body().getJSONObject("data").getInteger("state") == 1) {
                                                Toast("成绩合格，请上传人脸照片并确认");
                                                finish();
                                            } else
                                                Toast("成绩不合格");
                                        } else
                                            Toast(response.body().getString("message"));
                                    }

                                    @Override
                                    public void onFailure(Call<JSONObject> call, Throwable t) {

                                    }
                                });
                        break;
                    case 2://安全再培训
                        // Same flow again, sent to safeTrain/exam. Its pass message has no
                        // face-photo request.
                        RequestBase.create()
                                .post("safeTrain/exam",
                                        com.alibaba.fastjson2.JSONObject.of(
                                                "id", jobId,
                                                "paperId", paperBo.getId(),
                                                "json", adapter.getSelectJson()))
                                .enqueue(new Callback<JSONObject>() {
                                    @Override
                                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                        if (response.body() == null)
                                            return;
                                        if (response.body().getInteger("code") == 200) {
                                            if (response.body().getJSONObject("data").getInteger("state") == 1) {
                                                Toast("成绩合格");
                                                finish();
                                            } else
                                                Toast("成绩不合格");
                                        } else
                                            Toast(response.body().getString("message"));
                                    }

                                    @Override
                                    public void onFailure(Call<JSONObject> call, Throwable t) {

                                    }
                                });
                        break;
                }

                break;
        }
    }
}
