package unnamed;

/** Something that loads or reloads its content. */
public interface Loadable
{
  void onLoad();
}
