/*
 * Passes a send click on MySendMessage to its send listener, then hides the soft keyboard from the
 * message text's window.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.component.MySendMessage;

public final class SendMessageClickListener implements View.OnClickListener
{

    public SendMessageClickListener(MySendMessage sendMessage)
    {
        this.sendMessage = sendMessage;
    }

    @Override
    public void onClick(View view)
    {
        // With no listener set, the click does nothing and the keyboard stays open.
        if (MySendMessage.getSendListener(sendMessage) != null)
        {
            MySendMessage.getSendListener(sendMessage).onSendClick();
            MySendMessage.getInputManager(sendMessage)
                    .hideSoftInputFromWindow(MySendMessage.getMessageText(sendMessage)
                            .getWindowToken(), 0);
        }
    }

    private MySendMessage sendMessage;
}
