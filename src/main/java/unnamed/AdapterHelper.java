package unnamed;

/**
 * What a list's owner hands each of its adapters (BaseListAdapter) besides the rows; the adapters
 * only pass it on.
 */
public final class AdapterHelper
{
}
