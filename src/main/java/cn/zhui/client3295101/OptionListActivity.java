package cn.zhui.client3295101;

/** The options list screen (settings); the settings issue fills it in. */
public class OptionListActivity extends BaseActivity
{
}
