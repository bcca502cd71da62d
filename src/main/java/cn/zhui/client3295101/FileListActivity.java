package cn.zhui.client3295101;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Picks a file for a form field: lists the folder of extra Path (the external storage by
 * default), ".." first; with extra isExtends the folders can be entered too. The chosen file's
 * address (file: Uri) is the result, its path also as extra FilePath (what the form reads).
 */
public final class FileListActivity extends Activity
{
  private ListView list;
  private final ArrayList<File> files = new ArrayList<File>();

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.list = new ListView(this);
    this.list.setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
      public void onItemClick(AdapterView<?> parent, View view, int position, long id)
      {
        File file = files.get(position);
        if (file.isDirectory())
          show(file);
        else
        {
          setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)).putExtra("FilePath", file.getPath()));
          finish();
        }
      }
    });
    setContentView(this.list);
    String path = getIntent().getStringExtra("Path");
    show(path == null ? Environment.getExternalStorageDirectory() : new File(path));
  }

  /** Lists folder. */
  private void show(File folder)
  {
    boolean folders = getIntent().getBooleanExtra("isExtends", false);
    this.files.clear();
    ArrayList<String> names = new ArrayList<String>();
    if (folders && folder.getParentFile() != null)
    {
      this.files.add(folder.getParentFile());
      names.add("..");
    }
    File[] content = folder.listFiles();
    if (content != null)
    {
      Arrays.sort(content);
      for (File file : content)
        if (folders || file.isFile())
        {
          this.files.add(file);
          names.add(file.getName() + (file.isDirectory() ? "/" : ""));
        }
    }
    this.list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
    setTitle(folder.getAbsolutePath());
  }
}
