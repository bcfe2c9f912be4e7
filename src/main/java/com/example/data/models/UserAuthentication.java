/*
 * Plain bean that carries the token sign-in body. It holds five strings, each with a getter and a
 * setter and no checks. A new object therefore starts with every field null and sends exactly what
 * the caller set; nothing here ties the token or uid to the email.
 */
package com.example.data.models;

/**
 * Body of the token sign-in: the user's details plus the sign-in provider's token and uid.
 */
public class UserAuthentication {
    private String email;
    private String firstName;
    private String lastName;
    private String userToken;
    private String uid;

    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public String getUserToken() { return userToken; }
    public void setUserToken(String userToken) { this.userToken = userToken; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
}
