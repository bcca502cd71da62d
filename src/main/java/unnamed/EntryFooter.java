package unnamed;

/**
 * Marks the end of a view's entry list; the update tasks drop it before appending a page.
 */
public final class EntryFooter
{
}
