package app.ui.textfield

/* data structure that consists of a number of sections */

class SectionList (
    val sections: List<Section>
)
