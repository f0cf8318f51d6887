package com.syritec.syritec.model.dto;

/**
 * An entry of the pages list (PagesApiService.getPages). No screen reads any of its fields.
 */
public class Page {
}
