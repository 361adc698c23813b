/*
 * Deferred action bound to a list model: when invoked, it replaces the model's items with an empty
 * list, passing false, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.EmptyList;

public final class HandlerTask implements ClockSupplier {
  public final int kind;
  public final ItemListModel model;

  @Override
  public final Object invoke() {
    int kind = this.kind;
    Unit result = Unit.INSTANCE;
    EmptyList empty = EmptyList.INSTANCE;
    ItemListModel model = this.model;
    // Every branch, default included, makes the same call, so the kind passed to the constructor
    // does not change the outcome.
    switch (kind) {
      case 0:
        model.setItems(empty, false);
        return result;
      case 1:
        model.setItems(empty, false);
        return result;
      default:
        model.setItems(empty, false);
        return result;
    }
  }

  public HandlerTask(ItemListModel model, int n) {
    this.kind = n;
    this.model = model;
  }
}
