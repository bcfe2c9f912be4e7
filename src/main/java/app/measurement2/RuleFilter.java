/*
 * An EventFilter built on a zzff.zzb definition, reading its id from zzb() and its flag from zzk()
 * on every call. It reports itself as not a scope filter.
 */
package app.measurement2;

import com.google.android.gms.internal.measurement.zzff;

public final class RuleFilter extends EventFilter {
    public final zzff.zzb definition;

    public RuleFilter(FilterContext context, String name, int id, zzff.zzb definition) {
        this.definition = definition;
    }

    @Override
    public final int getFilterId() {
        return definition.zzb();
    }

    @Override
    public final boolean hasFlag() {
        return definition.zzk();
    }

    @Override
    public final boolean isScopeFilter() {
        return false;
    }
}
