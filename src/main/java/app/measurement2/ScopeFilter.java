/*
 * An EventFilter built on a zzff.zze definition, reading its id from zza() on every call. hasFlag
 * is fixed at false and isScopeFilter at true.
 */
package app.measurement2;

import com.google.android.gms.internal.measurement.zzff;

public final class ScopeFilter extends EventFilter {
    public final zzff.zze definition;

    public ScopeFilter(FilterContext context, String name, int id, zzff.zze definition) {
        this.definition = definition;
    }

    @Override
    public final int getFilterId() {
        return definition.zza();
    }

    @Override
    public final boolean hasFlag() {
        return false;
    }

    @Override
    public final boolean isScopeFilter() {
        return true;
    }
}
