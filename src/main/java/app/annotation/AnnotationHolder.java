/*
 * Declares element-free marker annotation types nested in one holder class, with no retention
 * policy or target set on any.
 */
package app.annotation;

public class AnnotationHolder {
    public @interface RequestTag {}
    public @interface CodeMarker {}
    public @interface ReleaseFlag {}

    public @interface StatusMark {}
    public @interface ConfigLabel {}
    public @interface MetadataNote {}
    public @interface TypeStamp {}
    public @interface ProcessToken {}
    public @interface ValidationBadge {}
    public @interface StateRibbon {}
    public @interface ComponentSign {}
    public @interface LogicTagged {}
    public @interface VariantIndicator {}
    public @interface TypeSymbol {}
    public @interface BuildHint {}
}
