/*
 * Runs a list of items through an ordered list of PipelineStage processors and can serialize that
 * chain as a ChainProto. processorsLazy supplies the processor list; applyAll, toProto, equals and
 * toString all read it through getProcessors. Equality is based on the source's config and the
 * processor list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ProcessorChain {

  public final SourceHolder source;
  public final StageArgumentWriter resolver;
  public final ArrayList filters;
  public final ConfigKey processorsLazy;

  public ProcessorChain(
    final SourceHolder source,
    final StageArgumentWriter resolver,
    final ArrayList filters,
    final ProcessorFactory processorFactory) {
    this.source = source;
    this.resolver = resolver;
    this.filters = filters;
    // The processor list is held in a ConfigKey built from a MultiTaskInvoker over this chain and
    // read through getValue.
    this.processorsLazy = new ConfigKey(new MultiTaskInvoker(this, 15));
  }

  /**
   * Each stage receives the previous stage's output, in list order; with no processors the input
   * list is returned unchanged.
   */
  public final List applyAll(final List items) {
    EmptyJournalSupplier productionJournal = new EmptyJournalSupplier(this);
    Iterator iterator = this.getProcessors().iterator();
    List items2 = items;
    while (iterator.hasNext()) {
      items2 = ((PipelineStage) iterator.next()).apply(productionJournal, items2);
    }
    return items2;
  }

  public final List getProcessors() {
    return (List)this.processorsLazy.getValue();
  }

  public final ChainProto toProto() {
    ProtoBuilder chainBuilder = ChainProto.newBuilder();
    ProtoBuilder proto = FilterListProto.newBuilder();

    Iterable p = this.getProcessors();
    // sizeOr presizes the list from the iterable, with 10 as the fallback capacity.
    ArrayList list = new ArrayList(ArrayUtils3.sizeOr(p, 10));
    Iterator iterator = p.iterator();

    while(iterator.hasNext()) {
      PipelineStage processor = (PipelineStage)iterator.next();
      // Each processor serializes itself, using resolver for its arguments.
      list.add(processor.toProto(this.resolver));
    }
    proto.ensureMutable();
    FilterListProto.addAllProcessors((FilterListProto) proto.message, list);

    FilterListProto listProto = (FilterListProto) proto.buildMessage();
    chainBuilder.ensureMutable();
    ChainProto.setFilters((ChainProto) chainBuilder.message, listProto);
    return (ChainProto) chainBuilder.buildMessage();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o instanceof  ProcessorChain) {
      if (ObjectEquality.equal(this.source.config, ((ProcessorChain) o).source.config)) {
        return ObjectEquality.equal(this.getProcessors(), ((ProcessorChain) o).getProcessors());
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Built from the filters list and the source config.
    return filters.hashCode() + this.source.config.hashCode() * 31;
  }

  @Override
  public String toString() {
    // Processors are joined with "|", for example "a|b|c".
    return ListUtils.join(this.getProcessors(), "|", null, null, new zo7(12), 30);
  }
}
