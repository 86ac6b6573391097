/*
 * Posts a QQ number and a line of text as a new Comments row on Bmob. The button calls
 * saveComment, which checks the number and saves in the background. Only on success does it post
 * an EventBus MainMessage and close the screen. On failure the screen stays open with the typed
 * values and the Bmob error in a toast, so another tap tries again.
 */
package com.quarerel.mingpianzanlike;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.quarerel.mingpianzanlike.model.Comments;
import com.quarerel.mingpianzanlike.model.MainMessage;
import com.quarerel.mingpianzanlike.util.L;
import com.quarerel.mingpianzanlike.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts the user's QQ number with a line of text to the mutual-like board (Bmob Comments), then
 * tells CommentsActivity to refresh.
 */
public class MyQQActivity extends BaseActivity {

    private EditText myqq_num;
    private EditText myqq_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myqq);
        myqq_num = (EditText) findViewById(R.id.myqq_num);
        myqq_content = (EditText) findViewById(R.id.myqq_content);
        Button myqq_btn = (Button) findViewById(R.id.myqq_btn);
        myqq_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts its own save, so two quick taps can post two rows.
                saveComment();
            }
        });
        // The up arrow is handled in onOptionsItemSelected, which finishes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * An empty QQ number saves nothing. The row's title is the QQ number and its content the text.
     */
    private void saveComment() {
        // Only the number is trimmed. The content is sent as typed and may be empty.
        String qq = myqq_num.getText().toString().trim();
        if (TextUtils.isEmpty(qq)) {
            ToastUtil.show("请输入QQ号码");
            return;
        }
        Comments comments = new Comments();
        comments.setTitle(qq);
        comments.setContent(myqq_content.getText().toString());
        // save runs in the background and calls done once, with an objectId on success or an
        // exception on failure.
        comments.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                if (e == null) {
                    L.log("发布成功：" + objectId);
                    ToastUtil.show("发布成功");
                    // CommentsActivity reloads its first page on this event.
                    EventBus.getDefault().post(new MainMessage("refresh"));
                    finish();
                } else {
                    ToastUtil.show("发布失败：" + e.getMessage());
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
