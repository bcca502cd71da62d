package cn.zhui.client3295101;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ActionItem;

/**
 * Shares a page or post: shows the extras Title and Description (ImageURL when there is one) and
 * hands them, with the page's address, to the apps that send text.
 */
public final class ShareActivity extends Activity
{
  /** The text sent: title, description, image and page addresses, one a line. */
  public String shareText;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    ActionItem item = (ActionItem)intent.getSerializableExtra("ActionItem");
    StringBuilder text = new StringBuilder(String.valueOf(intent.getStringExtra("Title")));
    for (String extra : new String[] { intent.getStringExtra("Description"), intent.getStringExtra("ImageURL"), item == null ? null : item.sourceId })
      if (extra != null && extra.length() > 0)
        text.append('\n').append(extra);
    this.shareText = text.toString();
    LinearLayout layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    TextView view = new TextView(this);
    view.setText(this.shareText);
    layout.addView(view);
    Button send = new Button(this);
    send.setText(R.string.share);
    send.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        Intent sendIntent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareText);
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share)));
        finish();
      }
    });
    layout.addView(send);
    setContentView(layout);
  }
}
