/*
 * Screen for editing a wish before sending or sharing it. onCreate reads the text from the
 * "msgstr" extra, finds the views, attaches the cancel, send, share, signature-checkbox and
 * signature-edit listeners, then fills the message and signature boxes. The signature is stored
 * under the "signature" key of the private "perference" preferences. When nothing has been saved,
 * it defaults to R.string.mysignature. Fields such as messageEdit, signatureEdit, pendingText and
 * isSigned are package-private, so other classes in this package can reach them.
 */
package com.ixtenia.mywishes.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtenia.mywishes.R;
import com.ixtenia.mywishes.utils.AdHelper;

/**
 * 类描述：编辑展示消息对话框
 * 
 */
public class EditMessageActivity extends BaseActivity {

	private Button cancelButton;
	private Button okButton;
	private CheckBox signCheckBox;
	private Button shareButton;
	private TextView titleView;
	private TextView rightHeaderView;	
	/*
	 * 祝福消息编辑框
	 */
	EditText messageEdit;
	EditText signatureEdit;
	ImageButton signatureButton;
	String pendingText;
	String message;
	String signature;
	boolean isSigned = false;


	
	/**
	 * 更新个性签名
	 */
	final void saveSignature(String sig) {
		// 保存个性签名
		SharedPreferences p = getSharedPreferences("perference", MODE_PRIVATE);
		// commit writes synchronously. An empty string is stored as is, so the default signature
		// is used only while the key has never been written.
		SharedPreferences.Editor de = p.edit();
		de.putString("signature", sig);
		de.commit();
	}
	
	/**
	 * 绑定监听事件
	 */
	private void bindListeners() {
		// bindListeners must run after initViews, since each view it touches is still null until
		// found there.
		cancelButton.setOnClickListener(new EditMessageCancelListener(EditMessageActivity.this));
		okButton.setOnClickListener(new EditMessageSendListener(EditMessageActivity.this));
		shareButton.setOnClickListener(new EditMessageShareListener(EditMessageActivity.this));
		signCheckBox.setOnCheckedChangeListener(new SignatureCheckListener(EditMessageActivity.this));
		// 签名按钮被点击
		signatureButton.setOnClickListener(new SignatureEditListener(EditMessageActivity.this));
	}
	
	private String loadSignature() {
		String sig;
		
		// 通过祝福后是否跟着个性签名
				SharedPreferences p = getSharedPreferences("perference", MODE_PRIVATE);
				// The file name must match the one used in saveSignature, or the stored signature
				// is not found and the default is returned.
				sig = p.getString("signature",this.getString(R.string.mysignature));
		return sig;
	}

	private void initViews() {

		titleView = (TextView) this.findViewById(R.id.tv_title);
		titleView.setText(getString(R.string.editingWishes));
		rightHeaderView =(TextView)this.findViewById(R.id.tv_header_right);
		rightHeaderView.setText(R.string.back);
		rightHeaderView.setOnClickListener(new EditMessageBackListener(EditMessageActivity.this));
		cancelButton = (Button) findViewById(R.id.EditCancal);
		okButton = (Button) findViewById(R.id.EditOk);
		shareButton = (Button) findViewById(R.id.EditShared);
		messageEdit = (EditText) findViewById(R.id.editMassageEditText);
		signCheckBox= (CheckBox) findViewById(R.id.isSignCheckBox);
		
		signatureEdit = (EditText)findViewById(R.id.signatureEditText);
		signatureButton = (ImageButton) findViewById(R.id.editSignatureImageButton);

		LinearLayout adlayout = (LinearLayout) findViewById(R.id.editMessgeADLayout);
		// 广告
		AdHelper.addAdToLayout(EditMessageActivity.this, adlayout);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The custom title is requested before setContentView and its layout is set after it.
		// header_btn supplies the tv_title and tv_header_right views that initViews looks up.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.editmsgsent);
		
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.header_btn);
		
		// 获取需要编辑的消息内容
		Bundle bundle = getIntent().getExtras();
		// getExtras() is null when the intent has no extras, and a missing "msgstr" key gives a
		// null message.
		message = bundle.getString("msgstr");
		
		
		// 初始化控件
		initViews();
		// 绑定监听事件
		bindListeners();
		
		// 设置消息内容
		messageEdit.setText(message);
		
		// 加载个性签名内容
		signatureEdit.setText(loadSignature());
		// 广告
	    AdHelper.onActivityDestroy(this);

	}
	



}
