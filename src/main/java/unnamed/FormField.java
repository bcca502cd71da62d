package unnamed;

import android.view.View;

import java.util.ArrayList;

/** A form field on screen: its control (EditText, Spinner, ...), descriptor and current options. */
public final class FormField
{
  public View view;
  public FieldItem item;
  public ArrayList options;

  public FormField(View view, FieldItem item)
  {
    this.view = view;
    this.item = item;
    this.options = new ArrayList(item.options);
  }
}
