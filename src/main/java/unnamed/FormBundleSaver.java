/*
 * Saves an ActionView's form into a Bundle, keyed by each field item's name: text fields store
 * their text and spinners store their selected position.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.zhui.client3295101.view.ActionView;

import java.util.ArrayList;

/**
 * 表单绑定保存器
 * 
 */
public final class FormBundleSaver implements StateSaveCallback
{

    /**
     * 生成表单绑定保存器实例
     * 
     * @param view
     *            动作视图
     */
    public FormBundleSaver(ActionView view)
    {
        this.view = view;
    }

    /**
     * 保存表单内容到绑定数据
     * 
     * @param bundle
     *            绑定数据
     */
    @Override
    public final void save(Bundle bundle)
    {
        int i = 0;
        ArrayList<FormField> list = ActionView.getFormFields(view);
        for (i = 0; i < list.size(); i++)
        {
            // Fields whose view is neither EditText nor Spinner are not saved. Two fields with the
            // same name keep only the later value, since a Bundle holds one value per key.
            if (list.get(i).view instanceof EditText)
            {
                bundle.putString(list.get(i).item.name,
                        ((EditText) list.get(i).view).getText()
                                .toString());
            }
            else if (list.get(i).view instanceof Spinner)
            {
                // The spinner's position, not its option value, is stored, so a restore needs the
                // same option list in the same order.
                bundle.putInt(list.get(i).item.name,
                        ((Spinner) list.get(i).view)
                                .getSelectedItemPosition());
            }
        }
    }

    /**
     * 动作视图
     */
    private ActionView view;
}
