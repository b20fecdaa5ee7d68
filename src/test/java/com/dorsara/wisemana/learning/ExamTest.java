/*
 * Drives ExamActivity from start to score. open builds the paper from the server's stored paper
 * and question rows and starts the screen with it. choose and fill act on the question rows of the
 * screen's RecyclerView. Each test then submits with button2, waits for the result toast and reads
 * the last userPaper row the server stored. Each test logs in as the driver before opening the
 * screen, so the server records the answers under that user.
 */
package com.dorsara.wisemana.learning;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.AppTestBase;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.ui.activity.ExamActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * An exam: the paper's questions answered on ExamActivity (nothing in the app opens it; started
 * with the extras it reads: the paper as "data", the record as "jobId") and scored by the server
 * from the stored right answers.
 */
public class ExamTest extends AppTestBase {

    @Test
    public void rightAnswersScoreFullMarksAndPass() {
        // the blanks are sent in their order: 熄火 first
        login("driver", "driver123");
        // Paper 1 and record 1 share the id 1 here, so the businessId check at the end cannot tell
        // which of the two the server stored.
        ExamActivity exam = open(1, 1);
        choose(exam, 0, 0);
        // Several positions in one call are tapped in turn, so this multiple-choice question gets
        // both options 0 and 1.
        choose(exam, 1, 0, 1);
        fill(exam, 2, "熄火", "静电接地线");
        click(exam, R.id.button2);
        waitForToast("成绩合格");
        assertTrue(exam.isFinishing());
        JSONObject result = last("userPaper");
        assertEquals(100, result.getIntValue("resultScore"));
        assertEquals(100, result.getIntValue("score"));
        assertEquals(2, result.getIntValue("type"));
        assertEquals(1, result.getIntValue("businessId"));
        // The same userId the StudyTest lookups use for the driver's rows.
        assertEquals(2, result.getIntValue("userId"));
    }

    @Test
    public void wrongAnswersLowerTheScoreBelowThePassMark() {
        login("driver", "driver123");
        ExamActivity exam = open(1, 1);
        choose(exam, 0, 1);          // a wrong option
        choose(exam, 1, 0);          // one of the two right ones only
        fill(exam, 2, "熄火", "静电接地线");
        click(exam, R.id.button2);
        waitForToast("成绩不合格");
        // The full paper scores 100. With the first question wrong and the second right it scores
        // 70, so the first is worth 30. Here it scores 40, 30 less again, so a half-answered
        // second question earns nothing and the third is worth 40.
        assertEquals(40, last("userPaper").getIntValue("resultScore"));
        // A failing score leaves the screen open, so the same answers can be changed and sent
        // again.
        assertFalse(exam.isFinishing());

        // the missing option added: only the first question still wrong
        choose(exam, 1, 1);
        click(exam, R.id.button2);
        waitForToast("成绩合格");
        assertEquals(70, last("userPaper").getIntValue("resultScore"));
    }

    /** The paper as the server keeps it, with its questions, handed to the screen with the record it is for. */
    static ExamActivity open(int paperId, int jobId) {
        // Starts from the server's paper row and adds the question rows under questionList, in the
        // order its comma-separated questionIds lists them.
        JSONObject paper = new JSONObject(row("paper", paperId));
        JSONArray questions = new JSONArray();
        // For example, "3,1,2" gives questions 3, 1 and 2 in that order. A blank or non-numeric id
        // throws NumberFormatException.
        for (String id : paper.getString("questionIds").split(",")) questions.add(row("question", Integer.parseInt(id)));
        paper.put("questionList", questions);
        Intent intent = new Intent().putExtra("data", paper.toJSONString()).putExtra("jobId", jobId);
        return open(intent.setClassName("com.dorsara.wisemana", ExamActivity.class.getName()), ExamActivity.class);
    }

    /** Taps options (by position) of a question. */
    static void choose(ExamActivity exam, int question, int... options) {
        ViewGroup labels = row(exam, question).findViewById(R.id.labels);
        // Positions are child indexes of the labels container. An index past its last child gives
        // null from getChildAt and a NullPointerException.
        for (int o : options) labels.getChildAt(o).performClick();
    }

    /** Types the blanks of a fill-in question. */
    static void fill(ExamActivity exam, int question, String... blanks) {
        ViewGroup jdt = row(exam, question).findViewById(R.id.jdt);
        // Blank i goes into the edit field of the i-th child of jdt, so the values fill the blanks
        // in the order given.
        for (int i = 0; i < blanks.length; i++) ((EditText) jdt.getChildAt(i).findViewById(R.id.edit)).setText(blanks[i]);
    }

    /**
     * Finds the question's view by its adapter position in the screen's recyclerView, through the
     * inherited row(RecyclerView, int).
     */
    static View row(ExamActivity exam, int question) {
        return row((RecyclerView) exam.findViewById(R.id.recyclerView), question);
    }
}
