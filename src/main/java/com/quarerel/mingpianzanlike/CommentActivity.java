/*
 * Screen where the user types a comment and publishes it from the action bar into storage keyed by
 * the position string from the starting intent. onCreate binds the text field and reads position.
 * Publishing puts the new text in front of whatever SettingInfo already holds for that key and
 * writes the whole string back. It then shows a progress dialog that switches to a success state
 * after a delay.
 */
package com.quarerel.mingpianzanlike;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarerel.mingpianzanlike.svpdialog.SVProgressHUD;
import com.quarerel.mingpianzanlike.util.KeyboardUtils;
import com.quarerel.mingpianzanlike.util.L;
import com.quarerel.mingpianzanlike.util.SettingInfo;
import com.quarerel.mingpianzanlike.util.ToastUtil;

public class CommentActivity extends BaseActivity {


    @BindView(R.id.feedback_content_et)
    EditText feedback_content_et;
    /**
     * Key for the stored comment string. getStringExtra leaves it null when the intent has no
     * position extra, and it is passed to SettingInfo unchanged.
     */
    private String position;
    private SVProgressHUD progressHud;//sv加载弹窗


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        readPosition();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//顶部返回

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.feedback, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_fabu:

                //发布
                String value = feedback_content_et.getText().toString();
                // Empty input only shows a toast and saves nothing.
                if (TextUtils.isEmpty(value)) {
                    ToastUtil.show("");

                } else {

                    progressHud = new SVProgressHUD(this);
                    progressHud.showWithStatus("");
                    KeyboardUtils.hideSoftInput(this);
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append(value);
                    // The new text comes first, then the separator, then the older entries. For
                    // example, stored "b--split--" plus new "a" gives "a--split--b--split--"; with
                    // nothing stored the result is "a--split--".
                    stringBuffer.append("--split--");
                    //再拼接取值的时候拼接在末尾 新建的在头部
                    String last = SettingInfo.getInstance().loadComment(this, position);

                    if (!TextUtils.isEmpty(last))
                        stringBuffer.append(last);


                    SettingInfo.getInstance().saveComment(this, stringBuffer.toString(), position);

                    // The save above has already finished; the one-second delay only lets the
                    // spinner show before the success state.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressHud.showSuccessWithStatus("");
                        }
                    }, 1000);
                    L.log(position + "" + stringBuffer.toString());

                }

                break;
            case android.R.id.home:
                finish();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * 读取position值
     */
    void readPosition() {
        Intent intent = getIntent();

        position = intent.getStringExtra("position");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
