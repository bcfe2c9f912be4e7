/*
 * Holds the content and state of one onboarding prompt: a question, its button text and deny text,
 * a header and response text for the accept case and for the deny case, an icon id and whether an
 * exit button is shown. The texts are fixed at construction, and only question and icon have
 * setters; accepted and answered start false and change through their setters as the page is used.
 */
package com.example.data.models.onboarding;

public class OnboardingPage {

    private String question;
    private String buttonText;
    private String deny;
    private String acceptResponseHeader;
    private String denyResponseHeader;
    private String response;
    private String denyResponse;
    private int icon;

    /**
     * These boxed flags start as false, but setAccepted and setAnswered accept null, so after a
     * null is set the getters return null.
     */
    private Boolean accepted = false;
    private Boolean answered = false;
    private Boolean showExitButton;

    /**
     * Most parameters are Strings in a fixed order that differs from the field order, so a swapped
     * argument still compiles. The primitive showExitButton is boxed on assignment, so
     * getShowExitButton never returns null.
     */
    public OnboardingPage(String question, String buttonText, String deny, String acceptResponseHeader,
                          String denyResponseHeader, String response, String denyResponse, int icon,
                          boolean showExitButton) {
        this.question = question;
        this.buttonText = buttonText;
        this.response = response;
        this.denyResponse = denyResponse;
        this.deny = deny;
        this.icon = icon;
        this.acceptResponseHeader = acceptResponseHeader;
        this.denyResponseHeader = denyResponseHeader;
        this.showExitButton = showExitButton;
    }

    public String getAcceptResponseHeader() {return acceptResponseHeader;}

    public Boolean getAccepted() {return accepted;}

    public Boolean getAnswered() {return answered;}

    public String getButtonText() {return buttonText;}

    public String getDeny() {return deny;}

    public String getDenyResponse() {return denyResponse;}

    public String getDenyResponseHeader() {return denyResponseHeader;}

    public int getIcon() {return icon;}

    public String getQuestion() {return question;}

    public String getResponse() {return response;}

    public Boolean getShowExitButton() {return showExitButton;}

    public void setAccepted(Boolean accepted) {this.accepted = accepted;}

    public void setAnswered(Boolean answered) {this.answered = answered;}

    public void setIcon(int icon) {this.icon = icon;}

    public void setQuestion(String question) {this.question = question;}

}
