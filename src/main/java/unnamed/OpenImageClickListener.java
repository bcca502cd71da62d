/*
 * Opens ImageViewDialogActivity from the ActionView's activity on click. The listener is bound to
 * one FieldItem at construction and passes only that item's sourceId as the "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3295101.ImageViewDialogActivity;
import cn.zhui.client3295101.view.ActionView;

public final class OpenImageClickListener
  implements View.OnClickListener
{
  private FieldItem fieldItem;
  private ActionView actionView;

  public OpenImageClickListener(ActionView view, FieldItem item)
  {
    this.actionView = view;
    this.fieldItem = item;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(ActionView.getBaseActivity(this.actionView), ImageViewDialogActivity.class);
    intent.putExtra("SourceID", this.fieldItem.sourceId);
    ActionView.getBaseActivity(this.actionView).startActivity(intent);
  }
}
