package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

/**
 * Multi-type adapter whose data items all take the view type of its item provider. When a
 * {@link StkSingleSpanProvider} is added, one space row follows the items of a list that is not
 * empty; it holds no data item and reports no clicks.
 */
public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {
    private int dataType;
    private boolean hasSpace;

    @Override
    public void addItemProvider(@NonNull BaseItemProvider<T> provider) {
        super.addItemProvider(provider);
        if (provider instanceof StkSingleSpanProvider) {
            hasSpace = true;
        } else {
            dataType = provider.getItemViewType();
        }
    }

    /** The data items, without the space row. */
    @NonNull
    public List<T> getValidData() {
        return getData();
    }

    @Override
    public int getItemCount() {
        int count = getData().size();
        return hasSpace && count > 0 ? count + 1 : count;
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return position < data.size() ? dataType : StkSingleSpanProvider.ITEM_TYPE;
    }
}
