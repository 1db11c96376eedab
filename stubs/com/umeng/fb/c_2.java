// Stand-in for the Umeng feedback SDK: a plain dialog; there is no feedback service, so the text
// sent goes to the log.
package com.umeng.fb;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

public final class c_2 {
	private final Context context;

	public c_2(Context context) {
		this.context = context;
	}

	public void d() {
		final EditText text = new EditText(context);
		new AlertDialog.Builder(context)
				.setTitle("提交意见")
				.setView(text)
				.setPositiveButton("发送", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Log.i("feedback", text.getText().toString());
					}
				})
				.setNegativeButton("取消", null)
				.show();
	}
}
