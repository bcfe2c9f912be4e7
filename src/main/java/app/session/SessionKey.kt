/*
 * Gives SessionKey value equality over session, name and kind, with a matching hashCode so that
 * equal keys hash alike.
 */
package app.session

import app.navigation.PageMode
import app.navigation.RouteType

class SessionKey(val session: RouteType, val name: String?, val kind: PageMode) : SessionEntry()
{
    override fun equals(other: Any?): Boolean {
        if (this === other) { return true }

        if (other is SessionKey)
        {
            return session == other.session && name == other.name && kind == other.kind
        }

        return false
    }

    override fun hashCode(): Int {
        var result = session.hashCode()
        // A null name adds 0, so keys with a null name and the same session and kind still compare
        // equal and hash equal.
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + kind.hashCode()

        return result
    }
}
