package app.data.store;

import java.io.Serializable;

// :::::: Base type of the objects stored as JSON in the tables
public class DataModel implements Serializable {}
