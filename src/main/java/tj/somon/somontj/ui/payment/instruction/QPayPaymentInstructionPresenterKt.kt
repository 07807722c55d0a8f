package tj.somon.somontj.ui.payment.instruction
