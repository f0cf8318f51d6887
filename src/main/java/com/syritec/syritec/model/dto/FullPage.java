package com.syritec.syritec.model.dto;

/**
 * A single page (PagesApiService.getFullPage). No screen reads any of its fields.
 */
public class FullPage {
}
