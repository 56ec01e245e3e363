/*
 * Common contract keying each answer to a question and an inspection by id.
 */
package com.torvelia.xray.model

interface InspectionAnswer {
  val questionId: String
  val inspectionId: String
}
