/*
 * An empty generic class whose only content is its type parameter.
 */
package ui.alignment

public class TypeHolder<T>
