package cn.zhui.client3295101;

/** The launcher: a BaseActivity that shows the app's home. */
public class main extends BaseActivity
{
}
