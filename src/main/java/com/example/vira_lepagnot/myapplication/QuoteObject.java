package com.example.vira_lepagnot.myapplication;

/**
 * A quote and its author, as held in the local quotes repository.
 */
public class QuoteObject {

    private String quote;
    private String author;

    public QuoteObject(String quote, String author){
        this.quote = quote;
        this.author = author;
    }

    public String getQuote(){
        return quote;
    }

    public String getAuthor(){
        return author;
    }
}
